package unnamed

import java.util.Date

/**
 * Subclasses supply the serialization of java.util.Date values.
 */
abstract class DateTypeAdapter : KSerializer<Date>
