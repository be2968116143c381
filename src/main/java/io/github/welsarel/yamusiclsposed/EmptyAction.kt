/*
 * A callback that does nothing when invoked.
 */
package io.github.welsarel.yamusiclsposed

private object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
