// Stand-in for a Material callback interface that app.sheet.SheetStateCallback implements.
package k7;

public interface m_2 {
}
