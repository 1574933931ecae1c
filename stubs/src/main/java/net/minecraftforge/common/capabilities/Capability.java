// Stand-in for Forge's Capability: a key that a block entity answers with one of its parts.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}
