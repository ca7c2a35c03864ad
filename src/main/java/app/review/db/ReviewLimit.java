/*
 * Room entity for the review_limits table, with a single int column, value, that is also its
 * primary key, so no two rows can hold the same value; equals, hashCode and toString all depend on
 * that field alone.
 */
package app.review.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "review_limits")
public final class ReviewLimit {
    @PrimaryKey
    public final int value;

    public ReviewLimit(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReviewLimit)) return false;
        ReviewLimit reviewLimit = (ReviewLimit) other;
        return value == reviewLimit.value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public String toString() {
        return "ReviewLimit(value=" + value + ")";
    }
}
