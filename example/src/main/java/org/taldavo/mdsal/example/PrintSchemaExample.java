/*
 * Three phases run in a fixed order on one process-wide service instance: register every jar,
 * rebuild the contexts once, then read them. The contexts read in the later loops come from that
 * single rebuild, so a jar registered after updateSchemaContext would not show. The global context
 * is printed as YANG text restricted to each module's RPCs and notifications, and each domain
 * context as a sorted list of module names.
 */
package org.taldavo.mdsal.example;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.taldavo.mdsal.binding.javav2.generator.impl.txt.yangTemplateForNodes;
import org.taldavo.mdsal.dom.schema.service.spring.SpringJarScanningSchemaService;
import org.taldavo.yangtools.yang.model.api.Module;
import org.taldavo.yangtools.yang.model.api.SchemaContext;
import org.taldavo.yangtools.yang.model.api.SchemaNode;

/**
 * Does the hosting platform's part: hands each jar to the schema service, builds the contexts,
 * then prints what they hold.
 */
public final class PrintSchemaExample {

    /**
     * Only static use is intended, so no instance can be created.
     */
    private PrintSchemaExample() {
    }

    /**
     * Each argument is the path of a jar.
     */
    public static void main(String[] args) {
        SpringJarScanningSchemaService service = SpringJarScanningSchemaService.getInstance();
        for (String jarPath : args) {
            service.addingBundle(new File(jarPath).getAbsolutePath());
        }
        // Must follow the whole loop; the getters below only see what this one rebuild produced.
        service.updateSchemaContext();

        SchemaContext global = service.getGlobalContext();
        for (Module module : global.getModules()) {
            // A module without a revision prints as "name@" with nothing after the at sign.
            System.out.println(module.getName() + "@" + module.getRevision().map(Object::toString).orElse(""));
            // Insertion order is kept, so all RPCs are rendered before the notifications.
            Set<SchemaNode> nodes = new LinkedHashSet<>(module.getRpcs());
            nodes.addAll(module.getNotifications());
            System.out.println(yangTemplateForNodes.apply(nodes, module).body());
        }
        for (Map.Entry<String, SchemaContext> domain : service.getDomainSchemaContext().entrySet()) {
            // Sorted, so the domain line lists modules in the same order whatever order the
            // context returns them in.
            Set<String> names = new TreeSet<>();
            domain.getValue().getModules().forEach(module -> names.add(module.getName()));
            System.out.println("domain " + domain.getKey() + ": " + String.join(", ", names));
        }
    }
}
