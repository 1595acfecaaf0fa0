/*
 * Keeps a fixed-capacity stack of pooled instances. Slots 0 until size are filled, acquire takes
 * from the top, and release pushes onto the top after checking for duplicates.
 */
package app.pool

public open class SimpleObjectPool(maxPoolSize: Int) {
    val elements:Array<Any?>
    var size:Int
    open fun acquire(): Any? {
        if(size>0){
            size--
            val temp=elements[size]
            // Clearing the slot means the pool no longer keeps a reference to the handed-out
            // instance.
            elements[size]=null
            return temp
        }
        return null
    }
    init{
        if(maxPoolSize<=0){
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        size = 0
        elements = arrayOfNulls<Any>(maxPoolSize)
    }
    open fun release(instance: Any): Boolean {
        var containsInstance = false
        // The duplicate check compares by identity and walks every filled slot.
        for(i in 0 until size){
            if(elements[i] === instance){
                containsInstance = true
                break
            }
        }
        if (containsInstance) {
            throw IllegalStateException("Already in the pool!")
        }
        if (size < elements.size) {
            elements[size] = instance
            size++
            return true
        }
        // When the pool is full, the instance is not stored and false is returned.
        return false
    }
}
