package com.lorratra.myshoppingadmin.Activities;

import androidx.appcompat.app.AppCompatActivity;

public class CategoryPage extends AppCompatActivity {
}
