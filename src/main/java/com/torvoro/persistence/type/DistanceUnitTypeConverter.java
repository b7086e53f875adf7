/*
 * Declares an empty final converter class that has no members or methods.
 */
package com.torvoro.persistence.type;

public final class DistanceUnitTypeConverter {}
