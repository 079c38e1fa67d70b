// Stand-in for the game's Items: the item kinds the mod uses.
package net.minecraft.world.item;

public final class Items {
    public static final Item TIPPED_ARROW = new Item();
}
