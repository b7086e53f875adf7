package com.torvoro.model.outbound;

import com.google.gson.annotations.SerializedName;

/**
 * Memory figures sent out as JSON under the keys max, total and free.
 */
public final class MemoryStats {
    /**
     * The wire key comes from the annotation, not the field name, so renaming a field leaves the
     * JSON unchanged.
     */
    @SerializedName("max")
    public final long maxMemory;

    @SerializedName("total")
    public final long totalMemory;

    @SerializedName("free")
    public final long freeMemory;

    public MemoryStats(long maxMemory, long totalMemory, long freeMemory) {
        this.maxMemory = maxMemory;
        this.totalMemory = totalMemory;
        this.freeMemory = freeMemory;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MemoryStats) {
                MemoryStats stats = (MemoryStats)other;
                if (this.maxMemory == stats.maxMemory && this.totalMemory == stats.totalMemory && this.freeMemory == stats.freeMemory) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Combines all three fields that equals compares. With each Long.hashCode equal to 1, 2 and 3,
     * the result is (1*31+2)*31+3 = 1026.
     */
    @Override
    public int hashCode() {
        int result = Long.hashCode(this.maxMemory);
        result = result * 31 + Long.hashCode(this.totalMemory);
        result = result * 31 + Long.hashCode(this.freeMemory);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MemoryStats(max=").append(this.maxMemory);
        builder.append(", total=").append(this.totalMemory);
        builder.append(", free=").append(this.freeMemory);
        builder.append(")");
        return builder.toString();
    }
}
