/*
 * Subclass of sf2.a whose only addition is a version constant of 0.
 */
package unnamed

class ServiceStubDefaults: sf2.a() {


    companion object {
        const val version = 0
    }

}
