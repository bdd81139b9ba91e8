// Stands for lifecycle classes under the minified names that unnamed/FragmentLifecycleOwner.java uses
// (`androidx.lifecycle.f`, `h`, `m`, `t`, `w`), which no served lifecycle has. Declarations only; the keys hand on
// to the served ones.
package androidx.lifecycle

interface f {
    fun getDefaultViewModelCreationExtras(): unnamed.ViewModelExtras
}

abstract class h {
    class a
}

class m(owner: unnamed.SavedStateOwner) : h() {
    fun f(event: h.a) {}
}

object t {
    @JvmField
    val a_4 = SAVED_STATE_REGISTRY_OWNER_KEY

    @JvmField
    val b_4 = VIEW_MODEL_STORE_OWNER_KEY

    @JvmField
    val c = DEFAULT_ARGS_KEY
}

object w {
    @JvmField
    val a = ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY
}
