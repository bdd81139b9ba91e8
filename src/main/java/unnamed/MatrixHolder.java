/*
 * Abstract base holding a single mutable Matrix field, unset until assigned.
 */
package unnamed;

import android.graphics.Matrix;

public abstract class MatrixHolder {

    public Matrix matrix;
}
