// Stand-in for Minecraft's FriendlyByteBuf (not the real game), on netty's heap buffer.
package net.minecraft.network;

import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

public class FriendlyByteBuf extends UnpooledHeapByteBuf {
    public FriendlyByteBuf() { super(UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE); }
    /**
     * Lengths and counts use a fixed int prefix here, not vanilla's VarInt, and no maximum string
     * length is checked.
     */
    public FriendlyByteBuf writeUtf(String value) { byte[] bytes = value.getBytes(StandardCharsets.UTF_8); writeInt(bytes.length); writeBytes(bytes); return this; }
    public String readUtf() { byte[] bytes = new byte[readInt()]; readBytes(bytes); return new String(bytes, StandardCharsets.UTF_8); }
    public <T> void writeCollection(Collection<T> values, BiConsumer<? super FriendlyByteBuf, T> writer) { writeInt(values.size()); for (T value : values) writer.accept(this, value); }
    public <T> List<T> readList(Function<? super FriendlyByteBuf, T> reader) { int size = readInt(); List<T> list = new ArrayList<>(size); for (int i = 0; i < size; i++) list.add(reader.apply(this)); return list; }
}
