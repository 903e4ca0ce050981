@file:JvmName("Extensions")

package app.util.ext

import io.reactivex.Single
import io.reactivex.functions.BiFunction

/** Waits for both and emits their results as a pair. */
fun <A, B> combine(first: Single<A>, second: Single<B>): Single<Pair<A, B>> =
    Single.zip(first, second, BiFunction { a: A, b: B -> a to b })

/** Pairs keys and values by position; the longer list's extra entries are dropped. */
fun <K, V> List<K>.zipToMap(values: List<V>): Map<K, V> = zip(values).toMap()
