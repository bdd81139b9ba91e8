package com.ixtevik.curriculo.data.resume

import unnamed.AppDatabase
import unnamed.ResumeDao

abstract class ResumeDatabase : AppDatabase() {
    /**
     * Abstract so a concrete subclass supplies the DAO instance.
     */
    abstract val resumeDao: ResumeDao
}
