package org.taldavo.mdsal.example;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.jar.JarOutputStream;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;

import com.google.common.io.ByteStreams;
import com.google.common.io.Resources;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PrintSchemaExampleTest {
    @TempDir
    Path dir;

    /**
     * Runs as the README does, in a process of its own, since the service is one per process, on a
     * jar that carries the two test YANG files of src/main/resources.
     */
    @Test
    void rpcsPrintTheDataNodesTheirUsesBrings() throws Exception {
        File jar = dir.resolve("models.jar").toFile();
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
            for (String name : Arrays.asList("taldavo-mdsal-binding-test@2014-07-01.yang",
                    "test-operation-service@2017-06-21.yang")) {
                out.putNextEntry(new ZipEntry("META-INF/yang/" + name));
                out.write(Resources.toByteArray(Resources.getResource("META-INF/yang/" + name)));
            }
        }
        Process process = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), PrintSchemaExample.class.getName(), jar.getPath())
                .directory(dir.toFile()).redirectErrorStream(true).start();
        String printed = new String(ByteStreams.toByteArray(process.getInputStream()), StandardCharsets.UTF_8);
        assertEquals(0, process.waitFor());
        String lines = Arrays.stream(printed.split("\n")).map(String::trim).filter(line -> !line.isEmpty())
                .collect(Collectors.joining("\n"));
        // get-top prints top in its output, put-top in its input; top holds only a uses.
        String top = "container top {\nlist top-level-list {\nkey \"name\";\nleaf name {\ntype string;\n}\n"
                + "list nested-list {";
        assertEquals(2, lines.split(Pattern.quote(top), -1).length - 1, lines);
    }
}
