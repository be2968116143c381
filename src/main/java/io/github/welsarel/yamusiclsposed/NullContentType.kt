/*
 * A content-type function that returns null for every item.
 */
package io.github.welsarel.yamusiclsposed

private object NullContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
