package com.lorratra.myshoppingadmin.Activities;

import androidx.appcompat.app.AppCompatActivity;

public class OrdersPage extends AppCompatActivity {
}
