/*
 * Abstract base that only passes the fragment and the nullable key on to ro6, adding no members.
 */
package unnamed

import androidx.fragment.app.Fragment

abstract class FragmentDelegate(
        fragment: Fragment,
        instanceViewModelKey: String?
) : ro6(fragment, instanceViewModelKey)
