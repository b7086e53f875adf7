package com.torvoro.model.outbound;

import com.google.gson.annotations.SerializedName;

/**
 * Storage figures sent out as JSON under the keys total, free and available. Free and available
 * are kept as separate values.
 */
public final class StorageStats {
    /**
     * The wire key comes from the annotation, so renaming a field leaves the JSON unchanged.
     */
    @SerializedName("total")
    public final long totalStorage;

    @SerializedName("free")
    public final long freeStorage;

    @SerializedName("available")
    public final long availableStorage;

    public StorageStats(long totalStorage, long freeStorage, long availableStorage) {
        this.totalStorage = totalStorage;
        this.freeStorage = freeStorage;
        this.availableStorage = availableStorage;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof StorageStats) {
                StorageStats stats = (StorageStats)other;
                if (this.totalStorage == stats.totalStorage && this.freeStorage == stats.freeStorage && this.availableStorage == stats.availableStorage) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Uses the same three fields as equals. With hashes of 10, 4 and 3, the result is
     * (10*31+4)*31+3 = 9737.
     */
    @Override
    public int hashCode() {
        int result = Long.hashCode(this.totalStorage);
        result = result * 31 + Long.hashCode(this.freeStorage);
        result = result * 31 + Long.hashCode(this.availableStorage);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("StorageStats(total=").append(this.totalStorage);
        builder.append(", free=").append(this.freeStorage);
        builder.append(", available=").append(this.availableStorage);
        builder.append(")");
        return builder.toString();
    }
}
