// Stand-in for MultiType 3's Items (4.0.0-alpha2 has none): a plain list.
package me.drakeet.multitype

class Items : ArrayList<Any>()
