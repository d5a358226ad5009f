package org.taldavo.mdsal.binding.javav2.spec.structural;

import org.taldavo.mdsal.binding.javav2.spec.base.TreeNode;

/**
 * A node under parent P, reached by a path step of type I.
 */
public interface TreeChildNode<P, I> extends TreeNode {
}
