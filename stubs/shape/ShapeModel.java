// Stand-in for MaterialShapeDrawable (compile-only): just the members this app uses.
package shape;

public class ShapeModel {
    public float getInset() {
        return 0f;
    }
}
