// Stand-in for NeoForge FML's IModBusEvent (not the real loader): marks events posted on the mod bus.
package net.neoforged.fml.event;

public interface IModBusEvent {}
