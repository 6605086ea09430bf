/*
 * Serializable summary of one folder: name, path and video count.
 */
package entities;

import java.io.Serializable;

public class FolderItem implements Serializable {
    public String folderName;
    // Ends with "/".
    public String folderPath;
    public int videoCount;
}
