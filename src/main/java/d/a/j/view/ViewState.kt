package d.a.j.view

/**
 * Each state lists what it allows through marker interfaces, checked with is, e.g. state is
 * Clickable.
 */
sealed class ViewState {

    /**
     * Implements no marker, so it allows nothing.
     */
    object Hidden : ViewState() {}

    /**
     * The only state that is Selectable.
     */
    object Selected : ViewState(),
        Selectable,
        Focusable,
        Clickable {}

    object Disabled : ViewState(),
        Focusable,
        Clickable {}

    object Loading : ViewState(),
        Clickable {}

    object Failed : ViewState(),
        Clickable {}

    object Editing : ViewState(),
        Draggable,
        Scrollable,
        Stoppable,
        Focusable,
        Clickable {}

    object Pressed : ViewState(),
        Dismissible,
        Draggable,
        Scrollable,
        Stoppable,
        Focusable,
        Clickable {}

    object Expanded : ViewState(),
        Draggable,
        Scrollable,
        Stoppable,
        Focusable,
        Clickable {}

    object Highlighted : ViewState(),
        Dismissible,
        Draggable,
        Scrollable,
        Stoppable,
        Focusable,
        Clickable {}

    /**
     * Markers have no members and only tag what a state allows.
     */
    interface Selectable

    interface Scrollable

    interface Dismissible

    interface Draggable

    interface Stoppable

    interface Focusable

    interface Clickable
}
