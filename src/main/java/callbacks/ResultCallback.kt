/*
 * Takes the answer of one call made over a message channel: a value or an error.
 */
package callbacks

class ResultCallback(val code: Int) {
    var result: Any? = null
        private set
    var error: Any? = null
        private set

    fun success(value: Any?) {
        result = value
    }

    fun failure(value: Any?) {
        error = value
    }
}
