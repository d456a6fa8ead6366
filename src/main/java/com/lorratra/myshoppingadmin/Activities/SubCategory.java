package com.lorratra.myshoppingadmin.Activities;

import androidx.appcompat.app.AppCompatActivity;

public class SubCategory extends AppCompatActivity {
}
