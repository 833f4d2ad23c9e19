package com.melnemex.krishnasales.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface CartItemDao {

    @Query("SELECT * FROM CartItem")
    List<CartItem> getAllCartItem();

    /**
     * Adding an item that is already in the cart replaces its row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CartItem cartItem);

    /**
     * Gives 0 when the item is not in the cart.
     */
    @Query("SELECT quantity FROM CartItem WHERE itemCodeID = :itemCodeID")
    int getCartItemQuantity(String itemCodeID);

    @Query("UPDATE CartItem SET quantity = :quantity WHERE itemCodeID = :itemCodeID")
    void update(int quantity, String itemCodeID);

    @Query("DELETE FROM CartItem WHERE itemCodeID = :itemCodeID")
    void delete(String itemCodeID);

    @Query("DELETE FROM CartItem")
    void deleteAll();
}
