/*
 * Holds an idea's id and title as mutable strings, both starting empty.
 */
package com.vellavia.ideacloud.Model

class IdeaModel {
    var id = ""
    var title = ""
}
