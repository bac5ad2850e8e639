package collect

import com.google.common.collect.ImmutableList

/** Guava ImmutableList factories under the names the player service uses. */
object FixedList {
    fun <T : Any> ofOne(item: T): ImmutableList<T> = ImmutableList.of(item)

    fun <T : Any> ofThree(first: T, second: T, third: T): ImmutableList<T> = ImmutableList.of(first, second, third)

    fun <T : Any> copyOf(items: Collection<T>): ImmutableList<T> = ImmutableList.copyOf(items)
}

/** Guava's empty ImmutableList. */
object FixedArrayList {
    val EMPTY: ImmutableList<Nothing> = ImmutableList.of()
}
