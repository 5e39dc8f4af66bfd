// Stand-in for Anko's AnkoLogger (org.jetbrains.anko:anko-commons), not served here.
package org.jetbrains.anko

interface AnkoLogger {
    /** The log tag: the class's simple name, cut to Android's 23-character tag limit. */
    val loggerTag: String
        get() {
            val name = javaClass.simpleName
            return if (name.length <= 23) name else name.substring(0, 23)
        }
}
