/** Stand-in for DataFixerUpper's Either. */
package com.mojang.datafixers.util;

import java.util.Optional;

public final class Either<L, R> {
    private final L left;

    private Either(L left) { this.left = left; }

    public static <L, R> Either<L, R> left(L value) { return new Either<>(value); }
    /**
     * Ignores its value, unlike DataFixerUpper's Either, which keeps the right value.
     */
    public static <L, R> Either<L, R> right(R value) { return new Either<>(null); }

    public Optional<L> left() { return Optional.ofNullable(left); }
}
