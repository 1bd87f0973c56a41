/*
 * Holds a drag policy; shouldIntercept simply returns whatever onDrag answers.
 */
package forecast

/**
 * Decides on a stylus drag: with interceptAll, drags that start outside the element's bounds are watched on the
 * Initial pass too; shouldIntercept is asked once a drag passes the touch slop, and onDrag answers it.
 */
class StylusInputNode(val interceptAll: Boolean = false, private val onDrag: () -> Boolean = { true }) {
    fun shouldIntercept(): Boolean = onDrag()
}
