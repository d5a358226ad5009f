package org.taldavo.mdsal.binding.javav2.spec.base;

/**
 * The data root of one module.
 */
public interface TreeRoot extends TreeNode {
}
