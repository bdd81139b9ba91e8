/*
 * StateViewModel subclass whose initial state is i34 built with 0; the SessionFactory passed in is
 * only held in a private field.
 */
package unnamed

class ViewModelFactory(
    private val interactor: SessionFactory
) : StateViewModel() {

    override fun initialState() = i34(0)
}
