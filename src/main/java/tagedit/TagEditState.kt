package tagedit

/**
 * Second variable of the tag sheet layout (add_tag_dialog); the binding accepts it but binds
 * nothing from it.
 */
class TagEditState
