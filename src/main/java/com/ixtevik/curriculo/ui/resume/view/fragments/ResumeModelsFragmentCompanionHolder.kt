/*
 * Empty class whose only member is an empty companion object.
 */
package com.ixtevik.curriculo.ui.resume.view.fragments

class ResumeModelsFragmentCompanionHolder {
    companion object
}
