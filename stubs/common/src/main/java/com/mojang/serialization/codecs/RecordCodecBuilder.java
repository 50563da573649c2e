// Stand-in for DataFixerUpper's RecordCodecBuilder (not the real library): a record codec from its field codecs.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;

/**
 * Holds no getter, so built codecs can only decode, unlike DataFixerUpper's.
 */
public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;
    public RecordCodecBuilder(MapCodec<F> field) { this.field = field; }

    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) { return builder.apply(new Instance<>()); }

    public static final class Instance<O> {
        /**
         * Only three fields are supported; DataFixerUpper groups up to sixteen.
         */
        public <A, B, C> P3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) { return new P3<>(a, b, c); }
    }

    public record P3<O, A, B, C>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
        public Codec<O> apply(Instance<O> instance, Function3<A, B, C, O> constructor) {
            return json -> constructor.apply(a.field.decode(json.getAsJsonObject()), b.field.decode(json.getAsJsonObject()), c.field.decode(json.getAsJsonObject()));
        }
    }

    public interface Function3<A, B, C, R> { R apply(A a, B b, C c); }
}
