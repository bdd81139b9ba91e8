package unnamed

/**
 * Orders references by roomId, so the last one holds the highest id.
 */
typealias ReferenceComparator = RoomIdComparator
