package app.ui6

import app.util3.Transformer

fun <T, R> Transformer<T, R>.mapList(from: List<T>): ArrayList<R> {
    val size = from.size
    val list = ArrayList<R>(size)
    for (i in 0 until size) {
        // Calls transform once per element, in order. An empty list gives an empty result.
        list.add(transform(from[i]))
    }
    return list
}
