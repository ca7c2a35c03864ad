/*
 * Implements the review-tracking DAO by hand over a RoomDatabase: inserts and full-table deletes
 * for completed scenarios, actions, reviews and review limits, plus reads of the newest review,
 * one limit row and a live total of scenario cost. Each insert and delete is passed to
 * CoroutinesRoom.execute and wrapped in its own begin/commit/end transaction, so one that throws
 * leaves its table unchanged. The insertion adapters and shared delete statements are built once
 * in the constructor and reused by every call. One-shot reads acquire and release a query per
 * call, while observeCount's query lives as long as the Flow it returns.
 */
package app.review.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

public final class ReviewDaoImpl extends UsageTracker {
    public final RoomDatabase __database;

    /**
     * Each adapter pairs one INSERT statement with a bind method that maps an entity's getters to
     * its placeholders in column order.
     */
    public final EntityInsertionAdapter<CompletedScenario> __insertionAdapterOfCompletedScenario;

    public final EntityInsertionAdapter<Action> __insertionAdapterOfAction;

    public final EntityInsertionAdapter<Review> __insertionAdapterOfReview;

    public final EntityInsertionAdapter<ReviewLimit> __insertionAdapterOfReviewLimit;

    /**
     * These delete statements are compiled lazily and reused; a caller must acquire one and
     * release it after use so the next call can take it again.
     */
    public final SharedSQLiteStatement __preparedStmtOfClearActions;

    public final SharedSQLiteStatement __preparedStmtOfClearLimits;

    public final SharedSQLiteStatement __preparedStmtOfClearScenarios;

    /**
     * Only builds the helper objects; none of them runs SQL until one of the DAO methods is
     * called.
     */
    public ReviewDaoImpl(RoomDatabase __db) {
        this.__database = __db;
        this.__insertionAdapterOfCompletedScenario = new EntityInsertionAdapter<CompletedScenario>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict throw and undo this statement, unlike the
                // actions insert, which replaces the conflicting row.
                return "INSERT OR ABORT INTO `completed_scenarios` (`scenarioId`,`date`,`cost`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CompletedScenario value) {
                statement.bindLong(1, value.getScenarioId());
                // A null date is stored as SQL NULL; otherwise it is stored as milliseconds since
                // the epoch, the same form getLastReview reads back.
                final Long _tmp = DateConverter.INSTANCE.toLong(value.getDate());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, _tmp);
                }
                statement.bindLong(3, value.getCost());
            }
        };
        this.__insertionAdapterOfAction = new EntityInsertionAdapter<Action>(__db) {
            @Override
            public String createQuery() {
                // On a uniqueness conflict the existing row is deleted and this one inserted, so
                // saving an action that conflicts overwrites the old one instead of failing.
                return "INSERT OR REPLACE INTO `actions` (`triggerId`,`date`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Action value) {
                statement.bindLong(1, value.getTriggerId());
                final Long _tmp = DateConverter.INSTANCE.toLong(value.getDate());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, _tmp);
                }
            }
        };
        this.__insertionAdapterOfReview = new EntityInsertionAdapter<Review>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `reviews` (`date`,`dialogShown`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Review value) {
                final Long _tmp = DateConverter.INSTANCE.toLong(value.getDate());
                if (_tmp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, _tmp);
                }
                // The flag is stored as 1 or 0, and getLastReview reads any non-zero value back as
                // true.
                final int _tmp_1 = value.getDialogShown() ? 1 : 0;
                statement.bindLong(2, _tmp_1);
            }
        };
        this.__insertionAdapterOfReviewLimit = new EntityInsertionAdapter<ReviewLimit>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `review_limits` (`value`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ReviewLimit value) {
                // value is the entity's primary key, so inserting a value already in the table
                // aborts with a constraint error.
                statement.bindLong(1, value.getValue());
            }
        };
        this.__preparedStmtOfClearActions = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from actions";
                return _query;
            }
        };
        this.__preparedStmtOfClearLimits = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from review_limits";
                return _query;
            }
        };
        this.__preparedStmtOfClearScenarios = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from completed_scenarios";
                return _query;
            }
        };
    }

    /**
     * Inserts the whole list in one transaction: if any row fails, the exception skips
     * setTransactionSuccessful and endTransaction rolls back every row of this call.
     */
    @Override
    public Object saveCompleted(final List<CompletedScenario> completedScenarios,
            Continuation<? super Unit> arg1) {
        return CoroutinesRoom.execute(__database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __database.beginTransaction();
                try {
                    __insertionAdapterOfCompletedScenario.insert(completedScenarios);
                    __database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __database.endTransaction();
                }
            }
        }, arg1);
    }

    /**
     * Deletes every row in actions.
     */
    @Override
    public Object clearActions(Continuation<? super Unit> arg0) {
        // The true flag tells CoroutinesRoom this work runs in a transaction, and the explicit
        // begin/end below make the delete all-or-nothing.
        return CoroutinesRoom.execute(__database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _stmt = __preparedStmtOfClearActions.acquire();
                __database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __database.endTransaction();
                    // The statement is released only after the transaction ends, and in finally,
                    // so it goes back for reuse even if the delete throws.
                    __preparedStmtOfClearActions.release(_stmt);
                }
            }
        }, arg0);
    }

    /**
     * Deletes every row in completed_scenarios; the reviews table is untouched.
     */
    @Override
    public Object clearScenarios(Continuation<? super Unit> arg0) {
        return CoroutinesRoom.execute(__database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _stmt = __preparedStmtOfClearScenarios.acquire();
                __database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __database.endTransaction();
                    __preparedStmtOfClearScenarios.release(_stmt);
                }
            }
        }, arg0);
    }

    /**
     * Emits the sum of cost over completed_scenarios and emits again whenever that table changes.
     */
    @Override
    public Flow<Integer> observeCount() {
        // coalesce turns the NULL that SUM gives over an empty table into 0, so no rows reads as
        // 0.
        final String _sql = "select coalesce(sum(cost), 0) from completed_scenarios";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The false flag means no transaction is opened for this read; the table-name array is
        // what triggers a re-query after writes to completed_scenarios.
        return CoroutinesRoom.createFlow(__database, false, new String[] {"completed_scenarios"}, new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor _cursor = DBUtil.query(__database, _statement, false, null);
                try {
                    final Integer _result;
                    // An aggregate query yields exactly one row, so this branch is the one taken;
                    // the null paths only cover a NULL in that row.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object clearLimits(Continuation<? super Unit> arg0) {
        return CoroutinesRoom.execute(__database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _stmt = __preparedStmtOfClearLimits.acquire();
                __database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __database.endTransaction();
                    __preparedStmtOfClearLimits.release(_stmt);
                }
            }
        }, arg0);
    }

    @Override
    public Object getLastReview(Continuation<? super Review> arg0) {
        final String _sql = "select * from reviews order by date desc limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The signal lets cancelling the calling coroutine stop the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__database, false, _cancellationSignal, new Callable<Review>() {
            @Override
            public Review call() {
                final Cursor _cursor = DBUtil.query(__database, _statement, false, null);
                try {
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfDialogShown = CursorUtil.getColumnIndexOrThrow(_cursor, "dialogShown");
                    final Review _result;
                    if (_cursor.moveToFirst()) {
                        final Date _tmpDate;
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfDate);
                        }
                        _tmpDate = DateConverter.INSTANCE.toDate(_tmp);
                        final boolean _tmpDialogShown;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfDialogShown);
                        // dialogShown is read back as true for any non-zero value, matching the
                        // 1/0 written by the insert adapter.
                        _tmpDialogShown = _tmp_1 != 0;
                        _result = new Review(_tmpDate,_tmpDialogShown);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // This query serves only one call, so it is released as soon as the cursor is
                    // closed.
                    _statement.release();
                }
            }
        }, arg0);
    }

    @Override
    public Object loadTrigger(Continuation<? super ReviewLimit> arg0) {
        final String _sql = "select * from review_limits limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__database, false, _cancellationSignal, new Callable<ReviewLimit>() {
            @Override
            public ReviewLimit call() {
                final Cursor _cursor = DBUtil.query(__database, _statement, false, null);
                try {
                    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    final ReviewLimit _result;
                    if (_cursor.moveToFirst()) {
                        final int _tmpValue;
                        _tmpValue = _cursor.getInt(_cursorIndexOfValue);
                        _result = new ReviewLimit(_tmpValue);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, arg0);
    }

    /**
     * Fails with a constraint error if a limit with the same value already exists, because that
     * value is the primary key and the insert uses OR ABORT.
     */
    @Override
    public Object insertReviewLimit(final ReviewLimit reviewLimit,
            Continuation<? super Unit> arg1) {
        return CoroutinesRoom.execute(__database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __database.beginTransaction();
                try {
                    __insertionAdapterOfReviewLimit.insert(reviewLimit);
                    __database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __database.endTransaction();
                }
            }
        }, arg1);
    }

    /**
     * A conflicting action row is replaced rather than rejected, because the adapter uses INSERT
     * OR REPLACE.
     */
    @Override
    public Object saveActionRecord(final Action action, Continuation<? super Unit> arg1) {
        return CoroutinesRoom.execute(__database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __database.beginTransaction();
                try {
                    __insertionAdapterOfAction.insert(action);
                    __database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __database.endTransaction();
                }
            }
        }, arg1);
    }

    /**
     * The dialogShown flag is stored as 1 or 0 by the adapter; a null date becomes NULL and sorts
     * last in getLastReview.
     */
    @Override
    public Object insertReview(final Review review, Continuation<? super Unit> arg1) {
        return CoroutinesRoom.execute(__database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __database.beginTransaction();
                try {
                    __insertionAdapterOfReview.insert(review);
                    __database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __database.endTransaction();
                }
            }
        }, arg1);
    }

    /**
     * Lists no converter classes, even though DateConverter is called directly by the adapters and
     * queries above.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object track(int type, Continuation<? super Unit> arg1) {
        return RoomDatabaseKt.withTransaction(__database, new Function1<Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(Continuation<? super Unit> continuation) {
                return ReviewDaoImpl.super.track(type, continuation);
            }
        }, arg1);
    }
}
