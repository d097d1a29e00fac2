package shared.ui.paging.model;

/**
 * An item of a paged list; pages are fetched and merged by this id.
 */
public interface PagingItem {
    int getPagingId();
}
