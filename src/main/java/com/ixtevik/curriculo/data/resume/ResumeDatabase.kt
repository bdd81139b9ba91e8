/*
 * Room database whose generated implementation supplies the resume DAO.
 */
package com.ixtevik.curriculo.data.resume

import androidx.room.RoomDatabase
import unnamed.ResumeDao

abstract class ResumeDatabase : RoomDatabase() {
    abstract fun resumeDao(): ResumeDao
}
