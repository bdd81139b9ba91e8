/*
 * Declares an abstract kotlinx.serialization serializer base for java.util.Date.
 */
package unnamed

import java.util.Date
import kotlinx.serialization.KSerializer

abstract class DateTypeAdapter : KSerializer<Date>
