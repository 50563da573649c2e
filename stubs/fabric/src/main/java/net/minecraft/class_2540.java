// Stand-in for Minecraft's PacketByteBuf (not the real game), on netty's heap buffer.
package net.minecraft;

import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

public class class_2540 extends UnpooledHeapByteBuf {
    public class_2540() { super(UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE); }
    public class_2540 method_53002(int value) { writeInt(value); return this; }
    public class_2540 method_52964(boolean value) { writeBoolean(value); return this; }
    /**
     * Writes a four-byte int length, not Minecraft's VarInt, and sets no maximum length.
     */
    public class_2540 method_10814(String value) { byte[] bytes = value.getBytes(StandardCharsets.UTF_8); writeInt(bytes.length); writeBytes(bytes); return this; }
    public String method_19772() { byte[] bytes = new byte[readInt()]; readBytes(bytes); return new String(bytes, StandardCharsets.UTF_8); }
    /**
     * Writes a four-byte int size, not Minecraft's VarInt.
     */
    public <T> void method_34062(Collection<T> values, BiConsumer<? super class_2540, T> writer) { writeInt(values.size()); for (T value : values) writer.accept(this, value); }
    public <T> List<T> method_34066(Function<? super class_2540, T> reader) { int size = readInt(); List<T> list = new ArrayList<>(size); for (int i = 0; i < size; i++) list.add(reader.apply(this)); return list; }
}
