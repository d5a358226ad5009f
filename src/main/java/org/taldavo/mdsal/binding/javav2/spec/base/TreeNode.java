package org.taldavo.mdsal.binding.javav2.spec.base;

/**
 * A node of the binding data tree.
 */
public interface TreeNode {
}
