package de.valtafen.cloud.cost;

/**
 * Categories for cloud provider usage.
 * Marker interface for type safety. All implementations must have a {@link #toString() toString} method that matches the
 * constant name.
 */
public interface Usage {
    /**
     * Redeclared only to state the contract; the compiler cannot enforce the name match.
     */
    @Override
    String toString();
}
