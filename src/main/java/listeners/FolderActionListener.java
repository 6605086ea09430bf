/*
 * Marker interface for folder actions, declaring no methods.
 */
package listeners;

public interface FolderActionListener {
}
