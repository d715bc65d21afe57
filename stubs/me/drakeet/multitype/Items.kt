// Stand-in for MultiType 3's Items (not in 4.0.0-alpha2).
package me.drakeet.multitype

/**
 * This has only the no-argument constructor, while MultiType's Items also takes a capacity or a
 * collection.
 */
class Items : ArrayList<Any>()
