// Stand-in for DataFixerUpper: a codec names how a value is serialized; the stand-in never serializes.
package com.mojang.serialization;

public interface Codec<A> {}
