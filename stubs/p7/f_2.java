// Stand-in for Material's EdgeTreatment: the base that app.bottombar.BottomBarShapeState extends.
package p7;

public class f_2 {
}
