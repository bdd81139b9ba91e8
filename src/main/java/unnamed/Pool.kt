/*
 * Hands out StateKey objects by a running index, reusing those already in items, until reset
 * clears the list and rewinds index.
 */
package unnamed

class Pool : PoolBase(0) {
    lateinit var holder: Holder
    val items = ArrayList<StateKey>()
    var index = 0

    inner class Holder {

    }

    fun acquire(): StateKey {
        // getOrNull reads the slot before the increment, but a new key is built after it, so an
        // empty pool's first key is StateKey(1).
        return items.getOrNull(index++) ?: StateKey(index).also {
            items.add(it)
        }
    }

    fun reset() {
        items.clear()
        top = bottom
        size = 0
        index = 0
    }

    class NodeModifier(
        val node: StateKey,
        val block: StateSnapshot.() -> Unit
    ) : ModifierBase(ModifierKeys.Key.Default), ModifierElement {
        // Equality depends on the block only.
        override fun equals(other: Any?): Boolean {
            return block == (other as? NodeModifier)?.block
        }

        override fun hashCode(): Int {
            return block.hashCode()
        }

        override fun createElement(): KeyedValueHolder {
            return KeyedValueHolder(node, block)
        }
    }
}
